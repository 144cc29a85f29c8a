/*
 * Plain data holder with twenty-nine fields. Each field has a matching getter and setter that
 * stores or returns the value exactly as given, with no checks, defaults or conversion, so null
 * passes straight through.
 */
package com.example.jiemodui.jmd.moudle;

public class SearchBean {

    /**
     * Even the id is kept as text, so comparing two beans by id needs String.equals, not ==.
     */
    private String id;
    private String item_type;
    private String name;
    private String brief;
    private String picture;
    /**
     * Four fields are typed Object rather than String. Whatever is assigned to them, whether a
     * number, a string or null, is kept without conversion, so callers must check its runtime type
     * before casting.
     */
    private Object datetime_begin;
    private Object datetime_end;
    /**
     * is_static is text, not a boolean, so any flag value it carries has to be compared as a
     * string.
     */
    private String is_static;
    private Object path_static;
    private Object url_v1;
    private String status;
    private String c_uid;
    private String p_uid;
    private String u_uid;
    /**
     * The three time fields are plain strings with no parsing or format check here, so ordering
     * them needs the caller to parse them first.
     */
    private String ctime;
    private String ptime;
    private String utime;
    /**
     * The four auth_ fields are likewise strings, and no set of allowed values is enforced here.
     */
    private String auth_view;
    private String auth_fav;
    private String auth_comm;
    private String auth_share;
    /**
     * Counters are stored as text, so arithmetic needs Integer.parseInt or similar, which throws
     * NumberFormatException on null, empty or non-numeric values. For example, adding one to a
     * count_view of "12" gives 13 only after parsing.
     */
    private String count_view;
    private String count_fav;
    private String count_comm;
    private String count_share;
    /**
     * orde is kept as a string, so sorting on it directly compares characters: "10" sorts before
     * "9".
     */
    private String orde;
    private String keyword;
    private String source;
    private String writer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Returns the stored Object as is. The setter below accepts any type, so a later cast can fail
     * with ClassCastException.
     */
    public Object getDatetime_begin() {
        return datetime_begin;
    }

    public void setDatetime_begin(Object datetime_begin) {
        this.datetime_begin = datetime_begin;
    }

    public Object getDatetime_end() {
        return datetime_end;
    }

    public void setDatetime_end(Object datetime_end) {
        this.datetime_end = datetime_end;
    }

    public String getIs_static() {
        return is_static;
    }

    public void setIs_static(String is_static) {
        this.is_static = is_static;
    }

    public Object getPath_static() {
        return path_static;
    }

    public void setPath_static(Object path_static) {
        this.path_static = path_static;
    }

    /**
     * Like the other Object accessors, no type is fixed here, so test with instanceof before use.
     */
    public Object getUrl_v1() {
        return url_v1;
    }

    public void setUrl_v1(Object url_v1) {
        this.url_v1 = url_v1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getC_uid() {
        return c_uid;
    }

    public void setC_uid(String c_uid) {
        this.c_uid = c_uid;
    }

    public String getP_uid() {
        return p_uid;
    }

    public void setP_uid(String p_uid) {
        this.p_uid = p_uid;
    }

    public String getU_uid() {
        return u_uid;
    }

    public void setU_uid(String u_uid) {
        this.u_uid = u_uid;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getAuth_view() {
        return auth_view;
    }

    public void setAuth_view(String auth_view) {
        this.auth_view = auth_view;
    }

    public String getAuth_fav() {
        return auth_fav;
    }

    public void setAuth_fav(String auth_fav) {
        this.auth_fav = auth_fav;
    }

    public String getAuth_comm() {
        return auth_comm;
    }

    public void setAuth_comm(String auth_comm) {
        this.auth_comm = auth_comm;
    }

    public String getAuth_share() {
        return auth_share;
    }

    public void setAuth_share(String auth_share) {
        this.auth_share = auth_share;
    }

    public String getCount_view() {
        return count_view;
    }

    public void setCount_view(String count_view) {
        this.count_view = count_view;
    }

    public String getCount_fav() {
        return count_fav;
    }

    public void setCount_fav(String count_fav) {
        this.count_fav = count_fav;
    }

    public String getCount_comm() {
        return count_comm;
    }

    public void setCount_comm(String count_comm) {
        this.count_comm = count_comm;
    }

    public String getCount_share() {
        return count_share;
    }

    public void setCount_share(String count_share) {
        this.count_share = count_share;
    }

    public String getOrde() {
        return orde;
    }

    public void setOrde(String orde) {
        this.orde = orde;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }
}
