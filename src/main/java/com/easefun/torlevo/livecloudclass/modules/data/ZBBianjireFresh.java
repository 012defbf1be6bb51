/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class ZBBianjireFresh {}
