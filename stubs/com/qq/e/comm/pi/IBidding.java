// Stand-in for the Tencent GDT / YLH ad SDK (com.qq.e), a vendor SDK that Maven Central does not serve.
package com.qq.e.comm.pi;

public interface IBidding {
    int getECPM();

    String getECPMLevel();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
