package unnamed;

/**
 * The SDK's function pages the host opens through MainSdkFacade.getFunctionService().
 */
public interface FunctionService {
}
