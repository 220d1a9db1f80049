// Stand-in for the app's back end (which can't be had): the paths of the document list pages
// around the documents' own paths: the filter options of a list (document types and states), the
// list pages of the documents tab with their counts, and "all read" for the documents copied to
// the user. It reads the documents of the table "bills" (companyId, userId, status, templateId,
// billTypeName, ccUserIds, flow: nodes {type, status, billFlowCheckDTOList: [{userId, status}]});
// a document copied to the user is unread until the user opens it or marks all read (its
// "ccSeenBy" holds the users who have read it).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class ListPaths implements Paths {

    static final String BILLS = "bills";

    @Override
    public void register(Routes r) {
        r.get("v1/bill/getStatusAndTemplateType", req -> {
            Store s = req.store();
            List<Map<String, Object>> types = new ArrayList<>();
            types.add(option("", "全部", ""));
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> t : s.list("billTemplates")) {
                if (Objects.equals(t.get("companyId"), s.companyId()) || t.get("companyId") == null) {
                    seen.add(t.get("id"));
                    types.add(option(String.valueOf(t.get("id")), String.valueOf(t.get("name")), String.valueOf(t.get("type"))));
                }
            }
            for (Map<String, Object> b : bills(s)) {
                if (b.get("templateId") != null && !seen.contains(b.get("templateId"))) {
                    seen.add(b.get("templateId"));
                    types.add(option(String.valueOf(b.get("templateId")), String.valueOf(b.get("billTypeName")),
                            String.valueOf(b.get("billType"))));
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(group("APPLY", "单据类型", types));
            if (!"AUDIT".equals(req.param("tabType"))) {
                List<Map<String, Object>> states = new ArrayList<>();
                states.add(option("", "全部", ""));
                states.add(option("WAIT", "待提交", ""));
                states.add(option("AUDIT", "审批中", ""));
                states.add(option("ADOPT", "已通过", ""));
                states.add(option("REFUSE", "已驳回", ""));
                states.add(option("CANCEL", "已撤销", ""));
                out.add(group("STATUS", "单据状态", states));
            }
            return out;
        });
        r.post("v1/bill/allRead", req -> {
            String me = String.valueOf(req.store().user().get("id"));
            for (Map<String, Object> b : bills(req.store())) {
                if (ccToMe(b, me)) {
                    markSeen(b, me);
                }
            }
            return "";
        });
        // The list pages of the documents tab, in groups, with the number of documents waiting for
        // the user and of those copied to the user and still unread.
        r.get("v1/bill/tabItemList", req -> {
            Store s = req.store();
            String me = String.valueOf(s.user().get("id"));
            int waiting = 0;
            int unread = 0;
            for (Map<String, Object> b : bills(s)) {
                waiting += waitingFor(b, me) ? 1 : 0;
                unread += ccToMe(b, me) && !seen(b, me) ? 1 : 0;
            }
            List<Map<String, Object>> approval = new ArrayList<>();
            approval.add(tab("AUDIT", "待我审批", waiting));
            approval.add(tab("ADOPT", "我已审批", 0));
            approval.add(tab("CC", "抄送我的", unread));
            List<Map<String, Object>> mine = new ArrayList<>();
            mine.add(tab("APPLY", "我的单据", 0));
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(tabGroup("审批", approval));
            out.add(tabGroup("我的", mine));
            return out;
        });
    }

    /** The documents of the user's current company, oldest first. */
    static List<Map<String, Object>> bills(Store s) {
        return s.find(BILLS, b -> Objects.equals(b.get("companyId"), s.companyId()));
    }

    /** The document is copied to the user: named in its CC list or on a CC node of its flow. */
    static boolean ccToMe(Map<String, Object> b, String me) {
        if (b.get("ccUserIds") instanceof List && ((List<?>) b.get("ccUserIds")).contains(me)) {
            return true;
        }
        for (Map<?, ?> node : nodes(b)) {
            if ("CC".equals(node.get("type")) && hasUser(node, me, null)) {
                return true;
            }
        }
        return false;
    }

    /** The user has read the copy (opened it, or marked all read). */
    static boolean seen(Map<String, Object> b, String me) {
        return b.get("ccSeenBy") instanceof List && ((List<?>) b.get("ccSeenBy")).contains(me);
    }

    @SuppressWarnings("unchecked")
    static void markSeen(Map<String, Object> b, String me) {
        if (!(b.get("ccSeenBy") instanceof List)) {
            b.put("ccSeenBy", new ArrayList<>());
        }
        List<Object> by = (List<Object>) b.get("ccSeenBy");
        if (!by.contains(me)) {
            by.add(me);
        }
    }

    /** The document is being approved and its current node waits for the user. */
    static boolean waitingFor(Map<String, Object> b, String me) {
        if (!"AUDIT".equals(b.get("status"))) {
            return false;
        }
        for (Map<?, ?> node : nodes(b)) {
            if ("AUDIT".equals(node.get("status"))) {
                return hasUser(node, me, "AUDIT");
            }
        }
        return false;
    }

    private static List<Map<?, ?>> nodes(Map<String, Object> b) {
        List<Map<?, ?>> out = new ArrayList<>();
        if (b.get("flow") instanceof List) {
            for (Object o : (List<?>) b.get("flow")) {
                if (o instanceof Map) {
                    out.add((Map<?, ?>) o);
                }
            }
        }
        return out;
    }

    private static boolean hasUser(Map<?, ?> node, String me, String status) {
        if (node.get("billFlowCheckDTOList") instanceof List) {
            for (Object u : (List<?>) node.get("billFlowCheckDTOList")) {
                if (u instanceof Map && me.equals(String.valueOf(((Map<?, ?>) u).get("userId")))
                        && (status == null || status.equals(((Map<?, ?>) u).get("status")))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, Object> option(String id, String value, String type) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("value", value);
        o.put("text", value);
        o.put("type", type);
        return o;
    }

    private static Map<String, Object> group(String type, String title, List<Map<String, Object>> list) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("type", type);
        g.put("title", title);
        g.put("list", list);
        return g;
    }

    private static Map<String, Object> tab(String type, String title, int count) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("type", type);
        t.put("title", title);
        t.put("count", count);
        t.put("icon", "");
        return t;
    }

    private static Map<String, Object> tabGroup(String title, List<Map<String, Object>> tabs) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("title", title);
        g.put("tabItemInfoVOS", tabs);
        return g;
    }
}
