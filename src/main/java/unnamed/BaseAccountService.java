package unnamed;

/**
 * Base of the SDK's account module: the application holder the module registry needs.
 */
public abstract class BaseAccountService extends BaseApplicationHolder implements AccountService {
}
