// Stand-in for the Baidu Location SDK (not served): reports the location set for this machine.
package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's LocationClientOption (the SDK is not served). The
 * stand-in client reads the coordinate type, the address flag and the scan span.
 */
public class LocationClientOption {

    private String coorType = "gcj02";
    private boolean isNeedAddress;
    private boolean openGps;
    private boolean ignoreKillProcess = true;
    private int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public boolean isIgnoreKillProcess() {
        return ignoreKillProcess;
    }

    /** Milliseconds between fixes; below 1000 the client reports once a start or request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}
