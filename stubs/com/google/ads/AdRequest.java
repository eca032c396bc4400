package com.google.ads;

/** Stand-in for the ad service's AdRequest: a request for one ad. */
public class AdRequest {
}
