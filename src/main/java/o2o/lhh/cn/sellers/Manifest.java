/*
 * Declares a single permission-name constant string for this package.
 */
package o2o.lhh.cn.sellers;

public final class Manifest {
    public static final class permission {
        public static final String sellers=
                "getui.permission.GetuiService." +
                        "o2o.lhh.cn.sellers";
    }
}
