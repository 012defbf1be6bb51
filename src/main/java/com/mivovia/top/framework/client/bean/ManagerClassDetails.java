package com.mivovia.top.framework.client.bean;

/**
 * Class-resource detail response of the ZS pages; the fields and nested beans live in the player
 * demo's ManagerClassDetails.
 */
public class ManagerClassDetails extends net.torlevo.android.player.demo.bean.ManagerClassDetails {
}
