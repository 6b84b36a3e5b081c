package net.miralor.bcssmgr;

/**
 * Custom attribute for popmenu layout.
 *
 */
public final class R$styleable {

    /** Attributes that can be used with a PopLayout.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #PopLayout_bulgeSize net.miralor.bcssmgr:bulgeSize}</code></td>
           <td> popmenu弹出来的右上角小箭头的高度</td></tr>
       <tr><td><code>{@link #PopLayout_offsetSize net.miralor.bcssmgr:offsetSize}</code></td>
           <td> popmenu 在弹出来一边的它的偏移量</td></tr>
       <tr><td><code>{@link #PopLayout_radiusSize net.miralor.bcssmgr:radiusSize}</code></td>
           <td> 和右上角小箭头匹配的 popmenu的边角弧形</td></tr>
       <tr><td><code>{@link #PopLayout_siteMode net.miralor.bcssmgr:siteMode}</code></td>
           <td> popmenu 在那一边显示</td></tr>
       </table>
       @see #PopLayout_bulgeSize
       @see #PopLayout_offsetSize
       @see #PopLayout_radiusSize
       @see #PopLayout_siteMode
     */
    public static final int[] PopLayout = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
    };
    /**
      <p>This symbol is the offset where the {@link net.miralor.bcssmgr.R$attr#bulgeSize}
      attribute's value can be found in the {@link #PopLayout} array. 
     */
    public static final int PopLayout_bulgeSize = 1;
    /**
      <p>This symbol is the offset where the {@link net.miralor.bcssmgr.R$attr#offsetSize}
      attribute's value can be found in the {@link #PopLayout} array. 
     */
    public static final int PopLayout_offsetSize = 2;
    /**
      <p>This symbol is the offset where the {@link net.miralor.bcssmgr.R$attr#radiusSize}
      attribute's value can be found in the {@link #PopLayout} array. 
     */
    public static final int PopLayout_radiusSize = 0;
    /**
      <p>This symbol is the offset where the {@link net.miralor.bcssmgr.R$attr#siteMode}
      attribute's value can be found in the {@link #PopLayout} array. 
     */
    public static final int PopLayout_siteMode = 3;
}
