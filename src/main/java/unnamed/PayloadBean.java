package unnamed;

/**
 * Marks a bean that is sent as a request payload; JsonFieldPreFilter serialises only its @JSONField fields.
 */
public interface PayloadBean {
}
