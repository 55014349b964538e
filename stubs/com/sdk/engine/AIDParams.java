// Stand-in for the risk-control engine SDK (com.sdk.engine), not served by Maven Central: the engine's start options.
package com.sdk.engine;

public class AIDParams {
    private IDParams idParams;

    public void setIDParams(IDParams idParams) {
        this.idParams = idParams;
    }

    public IDParams getIDParams() {
        return idParams;
    }
}
