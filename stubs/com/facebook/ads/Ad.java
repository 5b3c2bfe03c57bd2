// Stand-in for the Audience Network ad service: what an ad listener is told about.
package com.facebook.ads;

public interface Ad {
}
