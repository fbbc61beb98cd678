// Stand-in for Play Core's AppUpdateManagerFactory: the shared update component.
package updates;

public class UpdateManagerFactory {
    /**
     * Has no create method, unlike Play Core's factory; callers set this field themselves.
     */
    public static UpdateComponent instance;
}
