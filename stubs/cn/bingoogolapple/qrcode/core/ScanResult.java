// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, the fork this app uses): the text a decode found.
package cn.bingoogolapple.qrcode.core;

public class ScanResult {

    public String result;

    public ScanResult(String result) {
        this.result = result;
    }
}
