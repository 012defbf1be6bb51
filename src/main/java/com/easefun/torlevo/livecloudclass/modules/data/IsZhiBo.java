package com.easefun.torlevo.livecloudclass.modules.data;

/**
 * Posted after a WeChat payment; being a polyv IsZhiBo, it also reaches the live room's order page.
 */
public class IsZhiBo extends com.easefun.polyv.livecloudclass.modules.data.IsZhiBo {
}
