// Stand-in for the Appnext SDK's ad request (no ad network here).
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {
}
