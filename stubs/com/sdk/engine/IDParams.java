// Stand-in for the risk-control engine SDK (com.sdk.engine), not served by Maven Central: ids the app hands the engine.
package com.sdk.engine;

public interface IDParams {
    String getOaid();
}
