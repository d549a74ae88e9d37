// Stand-in for Audience Network's ad error; the app reads nothing from it.
package com.facebook.ads;

public class AdError {
}
