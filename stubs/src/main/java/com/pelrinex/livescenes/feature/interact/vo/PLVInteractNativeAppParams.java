// Stand-in for the vendor live-scenes SDK's PLVInteractNativeAppParams: native app params handed to the interaction web pages.
package com.pelrinex.livescenes.feature.interact.vo;

public class PLVInteractNativeAppParams {
}
