// Stand-in for the Audience Network ad service: why no ad loaded.
package com.facebook.ads;

public class AdError {
}
