/*
 * Previous-page click handler for ActivityContent, the mirror of the next handler. It moves the
 * shared index back by one, advances the same frame cycle, and toggles the buttons.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivityContent;

public class ContentPrevListener implements View.OnClickListener{
    public final ActivityContent content;

    public ContentPrevListener(ActivityContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        if(content.frame < 2){
            content.frame += 1;
        }
        else {
            content.frame = 0;
            content.resetState();
        }

        content.index -= 1;

        // Pages are numbered from 1. At index 1 the page is shown and prev is hidden; at 0 or
        // below no page is shown and only prev is hidden.
        if(content.index>0){
            ActivityContent.setButtonVisible(content, content.nextButton, true);
            content.showPage(content.index);

            if(content.index == 1){
                ActivityContent.setButtonVisible(content, content.prevButton, false);
                ActivityContent.setButtonVisible(content, content.nextButton, true);
            }
        }
        else {
            ActivityContent.setButtonVisible(content, content.prevButton, false);
        }
    }
}
