/*
 * Plain holder whose public fields are filled in for an error report.
 */
package unnamed;

/**
 * 上报用的错误信息：出错的键、原始数据与说明
 */
public class ErrorInfo {
    public String key;
    public String data;
    public String message;
    public String detail;
}
