/*
 * Aliases the framework's BottomInfoDTO in this package, adding nothing.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class BottomInfoDTO extends com.mivovia.top.framework.client.bean.BottomInfoDTO {
}
