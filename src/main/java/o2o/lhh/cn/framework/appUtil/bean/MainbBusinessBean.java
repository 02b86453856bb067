/*
 * Holds one choice's text, its code and its tick state. The text and the code are fixed at
 * construction.
 */
package o2o.lhh.cn.framework.appUtil.bean;

/**
 * One choice of a selection dialog: the text shown, the code sent, and whether it is ticked.
 */
public class MainbBusinessBean {
    private String content;
    private String type;
    /**
     * False until setSelector changes it. It is the only field that can change.
     */
    private boolean selector;

    public MainbBusinessBean(String content, String type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public boolean getSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
