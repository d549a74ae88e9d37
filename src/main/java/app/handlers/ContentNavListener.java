/*
 * Next-page click handler for ActivityContent. It advances the screen's shared index and frame
 * counters, updates the prev and next buttons, and then shows the new page.
 */
package app.handlers;

import android.view.View;

import com.fort.gguiffe.mobile.Activities.ActivityContent;

public class ContentNavListener implements View.OnClickListener{
    public final ActivityContent content;

    public ContentNavListener(ActivityContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // frame cycles 0, 1, 2 and back to 0, so every third click also calls resetState when the
        // counter wraps.
        if(content.frame < 2){
            content.frame += 1;
        }
        else {
            content.frame = 0;
            content.resetState();
        }

        content.index += 1;

        // Past count no page is shown and next is hidden. At exactly count, for example index 5 of
        // count 5, the page is shown and next is hidden.
        if(content.count < content.index){
            ActivityContent.setButtonVisible(content, content.nextButton, false);
        }
        else {
            ActivityContent.setButtonVisible(content, content.prevButton, true);

            if(content.index == content.count){
                ActivityContent.setButtonVisible(content, content.prevButton, true);
                ActivityContent.setButtonVisible(content, content.nextButton, false);
            }

            content.showPage(content.index);
        }
    }
}
