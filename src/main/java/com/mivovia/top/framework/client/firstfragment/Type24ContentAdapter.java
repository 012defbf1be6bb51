package com.mivovia.top.framework.client.firstfragment;

/**
 * The courses of the tab chosen in a two- or three-tab section; a row looks like a type-5 course
 * row.
 */
public class Type24ContentAdapter extends Type5ContentAdapter {
}
