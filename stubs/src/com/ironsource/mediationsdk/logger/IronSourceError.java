// Stand-in for ironSource's IronSourceError: what a failed load or show reports; the app reads nothing from it.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
