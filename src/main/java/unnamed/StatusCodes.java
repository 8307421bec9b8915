package unnamed;

/**
 * The request status codes. EventReporterImpl checks by reflection whether a code field is declared here.
 */
public final class StatusCodes {

    private StatusCodes() {
    }
}
