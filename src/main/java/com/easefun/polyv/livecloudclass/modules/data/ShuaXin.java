package com.easefun.polyv.livecloudclass.modules.data;

/**
 * Holds no fields, so any use of it can rely only on its type.
 */
public class ShuaXin {
}
