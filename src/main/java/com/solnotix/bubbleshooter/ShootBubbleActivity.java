package com.solnotix.bubbleshooter;

/** Arcade's screen: the level screen as it is. */
public class ShootBubbleActivity extends MainActivity {
}
