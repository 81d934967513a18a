// Stand-in for the Facebook Audience Network SDK's Ad type (not served here): the app only passes
// it to its listeners and compares it with the ad it holds, so it has no members.
package com.facebook.ads;

public interface Ad {
}
