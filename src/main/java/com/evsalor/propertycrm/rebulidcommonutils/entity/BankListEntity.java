package com.evsalor.propertycrm.rebulidcommonutils.entity;

/**
 * One bank card of the user; the screens only count the cards.
 */
public class BankListEntity {
}
