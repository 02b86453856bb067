package o2o.lhh.cn.sellers.management.bean;

import java.io.Serializable;

/** An element type of ProductEntity's lists; nothing reads its members. */
public class CommentEntity implements Serializable {
}
