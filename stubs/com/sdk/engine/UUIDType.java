// Stand-in for the risk-control engine SDK (com.sdk.engine), not served by Maven Central: marks an id-status code.
package com.sdk.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UUIDType {
}
