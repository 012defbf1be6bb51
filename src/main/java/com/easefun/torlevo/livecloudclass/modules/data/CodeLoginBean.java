/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class CodeLoginBean {
}
