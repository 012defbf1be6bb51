/*
 * Empty class: no fields or methods, only its type.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class ShuaXin {
}
