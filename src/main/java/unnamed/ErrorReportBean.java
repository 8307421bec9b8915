/*
 * Plain error record: the stage that failed and its message.
 */
package unnamed;

/**
 * 上报用的错误：出错的阶段与说明
 */
public class ErrorReportBean {
    public String stage;
    public String message;
}
