package o2o.lhh.cn.sellers.runtimepermissions;

/**
 * Result of looking up a runtime permission.
 */
enum Permissions {
    GRANTED, // App has been granted the permission.
    DENIED, // Permission is missing.
    NOT_FOUND // Permission could not be found.
}
