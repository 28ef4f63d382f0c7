// Stand-in for ironSource's Placement: the rewarded placement; the app reads nothing from it.
package com.ironsource.mediationsdk.model;

public class Placement {
}
