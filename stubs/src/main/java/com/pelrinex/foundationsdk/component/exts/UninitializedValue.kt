// Stands in for the vendor foundation SDK's marker for a not yet computed lazy value.
package com.pelrinex.foundationsdk.component.exts

object UNINITIALIZED_VALUE
