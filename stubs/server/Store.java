// Stand-in for the app's back end (which can't be had): the stand-in server's in-memory data.
// Rows are maps in named tables with computed ids; what one call inserts the next lists, shows,
// changes or deletes. reset() goes back to the start state: one user in one company.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {

    private final Map<String, Map<String, Map<String, Object>>> tables = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId;

    /** What v1/index/config answers (TS is added when absent). Tests put e.g. LATEST_VERSION here. */
    public final Map<String, Object> config = new LinkedHashMap<>();
    /** Captcha text per uuid handed out by v1/user/getCaptcha. */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    /** The last code v1/user/sendPhoneCode "sent" per phone (no SMS goes out). */
    public final Map<String, String> phoneCodes = new LinkedHashMap<>();

    private String userId;
    private String companyId;

    public Store() {
        reset();
    }

    /** Back to the start state: one user, member of one company, signed in with a token. */
    public synchronized void reset() {
        tables.clear();
        config.clear();
        captchas.clear();
        phoneCodes.clear();
        nextId = 100001;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("realname", "张三");
        user.put("name", "张三");
        user.put("nickname", "张三");
        user.put("phone", "13800000000");
        user.put("email", "");
        user.put("avatar", "");
        user.put("activated", 1);
        userId = (String) insert("users", user).get("id");
        user.put("userId", userId);
        user.put("token", newToken());
        companyId = null;
        createCompany("示例科技有限公司", "91110000MA0000000X");
    }

    // ---- tables ----

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Adds the row (given id kept, else a new one) with createAt, and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get("id") == null || String.valueOf(row.get("id")).isEmpty()) {
            row.put("id", newId());
        }
        row.putIfAbsent("createAt", System.currentTimeMillis());
        tables.computeIfAbsent(table, t -> new LinkedHashMap<>()).put(String.valueOf(row.get("id")), row);
        return row;
    }

    public synchronized Map<String, Object> get(String table, String id) {
        return id == null ? null : tables.getOrDefault(table, Map.of()).get(id);
    }

    /** All rows of the table, oldest first (a copy of the list; the rows are the stored ones). */
    public synchronized List<Map<String, Object>> list(String table) {
        return new ArrayList<>(tables.getOrDefault(table, Map.of()).values());
    }

    public synchronized List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : tables.getOrDefault(table, Map.of()).values()) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Puts the changes into the row; null when there is no such row. */
    public synchronized Map<String, Object> update(String table, String id, Map<String, ?> changes) {
        Map<String, Object> row = get(table, id);
        if (row != null) {
            row.putAll(changes);
            row.put("id", id);
            row.put("updateAt", System.currentTimeMillis());
        }
        return row;
    }

    public synchronized boolean delete(String table, String id) {
        return tables.getOrDefault(table, Map.of()).remove(id) != null;
    }

    /** A random code of the given number of digits (captcha, SMS code). */
    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- the user and the companies ----

    /** The one user's stored row (table "users"); change it in place. */
    public synchronized Map<String, Object> user() {
        return get("users", userId);
    }

    /** The id of the company the user works in now. */
    public synchronized String companyId() {
        return companyId;
    }

    public synchronized Map<String, Object> company() {
        return get("companies", companyId);
    }

    /** The user's membership (table "members": userId, companyId, departmentId, roleType) in a company. */
    public synchronized Map<String, Object> membership(String company) {
        List<Map<String, Object>> m = find("members",
                r -> userId.equals(r.get("userId")) && String.valueOf(company).equals(r.get("companyId")));
        return m.isEmpty() ? null : m.get(0);
    }

    /** The companies the user is a member of, oldest first. */
    public synchronized List<Map<String, Object>> userCompanies() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : find("members", r -> userId.equals(r.get("userId")))) {
            Map<String, Object> c = get("companies", (String) m.get("companyId"));
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    /** Makes the given company the user's current one; false when the user isn't a member. */
    public synchronized boolean switchCompany(String id) {
        if (membership(id) == null || company(id) == null) {
            return false;
        }
        companyId = id;
        return true;
    }

    private Map<String, Object> company(String id) {
        return get("companies", id);
    }

    /**
     * Creates a company (its own group), its first department and the user's admin membership,
     * and makes it the user's current company. Its service code (for the private-deployment
     * setting) is "SC" + its id.
     */
    public synchronized Map<String, Object> createCompany(String name, String taxCode) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("name", name);
        c.put("simpleName", name);
        c.put("taxCode", taxCode == null ? "" : taxCode);
        c.put("owner", userId);
        c.put("userId", userId);
        c.put("phone", user().get("phone"));
        insert("companies", c);
        String id = (String) c.get("id");
        c.put("groupId", newId());
        c.put("groupName", name);
        c.put("code", "SC" + id);
        Map<String, Object> dept = new LinkedHashMap<>();
        dept.put("name", "管理部");
        dept.put("companyId", id);
        dept.put("parentId", null);
        insert("departments", dept);
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("userId", userId);
        member.put("companyId", id);
        member.put("departmentId", dept.get("id"));
        member.put("roleType", "ADMIN");
        member.put("roleName", "管理员");
        member.put("jobNumber", String.valueOf(find("members", r -> id.equals(r.get("companyId"))).size() + 1));
        insert("members", member);
        companyId = id;
        return c;
    }

    /**
     * The user as the app's UserInfo reads it (sign-in, currentUserInfo, changeCompany, ...): the
     * user row with the current company, its department and role, the company list and the
     * companies grouped (groupCompanyList: {id, groupName, expire, children}).
     */
    public synchronized Map<String, Object> userInfo() {
        Map<String, Object> u = new LinkedHashMap<>(user());
        Map<String, Object> c = company();
        Map<String, Object> m = membership(companyId);
        u.put("company", c);
        u.put("companyId", c == null ? null : c.get("id"));
        u.put("companyName", c == null ? null : c.get("name"));
        Map<String, Object> dept = m == null ? null : get("departments", (String) m.get("departmentId"));
        u.put("departmentId", dept == null ? null : dept.get("id"));
        u.put("departmentName", dept == null ? null : dept.get("name"));
        u.put("dnameAndPName", dept == null ? null : dept.get("name"));
        u.put("roleType", m == null ? null : m.get("roleType"));
        u.put("roleName", m == null ? null : m.get("roleName"));
        u.put("jobNumber", m == null ? null : m.get("jobNumber"));
        boolean admin = m != null && "ADMIN".equals(m.get("roleType"));
        u.put("authorities", admin ? List.of("editInvoiceTitle", "reservationCenter", "org") : List.of());
        List<Map<String, Object>> companies = userCompanies();
        u.put("companyList", companies);
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> co : companies) {
            Map<String, Object> g = groups.computeIfAbsent(co.get("groupId"), k -> {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("id", k);
                n.put("groupName", co.get("groupName"));
                n.put("expire", false);
                n.put("children", new ArrayList<>());
                return n;
            });
            @SuppressWarnings("unchecked")
            List<Object> children = (List<Object>) g.get("children");
            children.add(co);
        }
        u.put("groupCompanyList", new ArrayList<>(groups.values()));
        return u;
    }
}
