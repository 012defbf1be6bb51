/*
 * Same-named subclass of the data package's BottomInfoDTO; adds nothing.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

public class BottomInfoDTO extends com.easefun.polyv.livecloudclass.modules.data.BottomInfoDTO {
}
