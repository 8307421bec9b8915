package unnamed;

import io.reactivex.Scheduler;

/**
 * Builds a GET request to a url, run on a scheduler, its failure handed to an error handler (RequestExecutor).
 */
public class RequestBuilder3 {

    String url;
    Scheduler scheduler;
    ErrorHandler errorHandler;

    public static RequestBuilder3 create() {
        return new RequestBuilder3();
    }

    public RequestBuilder3 url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder3 scheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public RequestBuilder3 errorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public RequestBuilder3 build() {
        return this;
    }
}
