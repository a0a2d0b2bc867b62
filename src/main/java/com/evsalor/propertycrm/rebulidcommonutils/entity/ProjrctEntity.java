package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * Declares no members, so instances carry no data and compare only by identity.
 */
public class ProjrctEntity {
}
