/*
 * Turns a stored form-layout JSON tree into flat lists of leaf component nodes, using Jackson to
 * parse the JSON into plain maps and lists. The entry points take the layout either from a file or
 * from a map whose formLayout entry holds the layoutDetail tree. getDataJsonMap splits the tree
 * into a headform list plus one bodyform_<subFormId> list per table-like component. getDataJson
 * walks a subtree and collects nodes that are not ColumnPanel or TableLayout containers. The
 * collected entries are the original node maps, not copies.
 */
package iuap.uitemplate.base.util.json;

import com.fasterxml.jackson.databind.ObjectMapper;

import iuap.uitemplate.base.context.Platform;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Json2ObjectUtils {
    public static final String MAIN_TABLE = "maintable";
    public static final String SUB_TABLE = "subtable";
    /**
     * Key of the header list in the generateMapByMap result; BODY_FORM is the prefix of each
     * table's list key.
     */
    public static final String HEAD_FORM = "headform";
    public static final String BODY_FORM = "bodyform";

    public Json2ObjectUtils(){

    }
    public String readFile(String path) {
        File file = new File(path);
        FileInputStream ins = null;
        String content = "";
        try {
            ins = new FileInputStream(file);
            // The buffer is sized by available() and filled by one read call; any failure is
            // logged and leaves the result as the empty string.
            byte[] byteArray = new byte[ins.available()];
            ins.read(byteArray);
            content = new String(byteArray, Charset.forName("UTF-8"));
        } catch (Exception e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    Platform.getUITemplatLogger().error(e.getMessage(),e);
                }
            }
        }
        return content;
    }

    public Map generateMap(String json) {
        // The argument is a file path, not JSON text: the file is read and then parsed, so an
        // unreadable file yields an empty map.
        String jsonString = readFile(json);
        return string2Map(jsonString);
    }

    public List genetateListByMap(Map layDetailData) {
        Map layoutDetailAllData = (Map) layDetailData.get("formLayout");
        List result = new ArrayList();
        // An empty formLayout map gives an empty list without touching layoutDetail.
        if (layoutDetailAllData.isEmpty()) {
            return result;
        }
        String layDelStr = (String) layoutDetailAllData.get("layoutDetail");
        Map layDelmap = string2Map(layDelStr);
        getDataJson(layDelmap,result);
        return result;
    }

    public Map generateMapByMap(Map layDetailData) {
        Map layoutDetailAllData = (Map) layDetailData.get("formLayout");


        Map<String, Object> result = new HashMap<>();
        List<Object> mainList = new ArrayList<>();
        // headform is always present even when nothing is found; bodyform lists appear only for
        // tables that have children.
        result.put(HEAD_FORM, mainList);
        Object layDelStr = layoutDetailAllData.get("layoutDetail");
        Map layDelmap = null;
        if (layDelStr instanceof Map) {
            layDelmap = (Map) layDelStr;
        } else {
            // A missing layoutDetail is parsed as an empty string, which string2Map turns into an
            // empty map, so the result holds only an empty headform.
            layDelmap = string2Map((layDelStr == null)?("") : (layDelStr.toString()));
        }
        getDataJsonMap(layDelmap, result, true);
        return result;
    }


    private static void getDataJsonMap(Map templateAllDataMap, Map<String, Object> resultMap,
                                       boolean isMain) {
        Object layoutDetail = templateAllDataMap.get("layoutDetail");
        // Jackson maps JSON arrays to ArrayList, so a node without such a list falls through to
        // the single-node branch below.
        if (layoutDetail != null && layoutDetail instanceof ArrayList) {
            ArrayList alist = (ArrayList) layoutDetail;
            for (Object o : alist) {
                if (o instanceof Map) {
                    Map map = (Map) o;
                    boolean isSubTable = isSubTable((String) map.get("componentKey"));
                    Object sonDetail = map.get("layoutDetail");
                    // Only the first entry of a GroupTable's layoutDetail is walked, into the same
                    // result map, so its contents land in headform or in bodyform lists like any
                    // other layout.
                    if ("GroupTable".equals(String.valueOf(map.get("componentKey")))) {
                        getDataJsonMap((Map) ((ArrayList) map.get("layoutDetail")).get(0), resultMap, isMain);
                    } else if (sonDetail != null) {
                        if (!isSubTable) {
                            // Children of non-table containers are collected by getDataJson
                            // straight into headform.
                            ArrayList sonlist = (ArrayList) sonDetail;
                            for (Object sonl : sonlist) {
                                if (sonl instanceof Map) {
                                    getDataJson((Map) sonl, (List) resultMap.get(HEAD_FORM));
                                }
                            }
                        } else if (isSubTable) {
                            ArrayList sonlist = (ArrayList) sonDetail;
                            Object defaultRows = map.get("defaultRows");
                            Object borderColor = map.get("borderColor");
                            Object subFormId = map.get("subFormId");
                            // Each table gets its own list; for example, subFormId 3 gives the key
                            // bodyform_3. Two tables with the same subFormId append to the same
                            // list.
                            String bodyformId = BODY_FORM+"_"+subFormId.toString();

                            for (Object sonl : sonlist) {
                                if (sonl instanceof Map) {
                                    // The table's defaultRows and non-empty borderColor (as
                                    // subBorderColor) are written into each direct child map,
                                    // changing the caller's tree. That child is itself collected
                                    // only when it has no layoutDetail list.
                                    if (null != defaultRows) {
                                        ((Map) sonl).put("defaultRows", defaultRows);
                                    }
                                    if (null != borderColor && !"".equals(borderColor)) {
                                        ((Map) sonl).put("subBorderColor", borderColor);
                                    }
                                    if (!resultMap.containsKey(bodyformId)) {
                                        resultMap.put(bodyformId, new ArrayList<>());
                                    }
                                    getDataJson((Map) sonl, (List) resultMap.get(bodyformId));
                                }
                            }
                        }

                    } else if (sonDetail == null && !isSubTable) {
                        ((List) resultMap.get(HEAD_FORM)).add(map);
                    }

                }
            }
        } else {
            // A node without a child list is itself the header component unless it is a
            // ColumnPanel or TableLayout; a null componentKey counts as base.
            boolean isBase = isBaseComp((String) templateAllDataMap.get("componentKey"));
            if (isBase) {
                ((List) resultMap.get(HEAD_FORM)).add(templateAllDataMap);
            }

        }
    }


    /*
     * 将布局中的基础组件节点收集到 list 中
     */
    private static void getDataJson(Map templateAllDataMap,List<Object> list) {
        // Containers with children are walked recursively. A base component with children is
        // walked only if it is table-like; otherwise it and its subtree are skipped. A childless
        // node is kept only if it is base.
        Object layoutDetail = templateAllDataMap.get("layoutDetail");
        if(layoutDetail!=null && layoutDetail instanceof ArrayList){
            ArrayList alist = (ArrayList)layoutDetail;
            for(Object o : alist){
                if(o instanceof Map){
                    Map map = (Map)o;
                    boolean isBase = isBaseComp((String)map.get("componentKey"));
                    boolean isSubTable = isSubTable((String)map.get("componentKey"));
                    Object sonDetail = map.get("layoutDetail");
                    if(sonDetail!=null){
                        if(!isBase) {
                            ArrayList sonlist = (ArrayList) sonDetail;
                            for (Object sonl : sonlist) {
                                if (sonl instanceof Map) {
                                    getDataJson((Map)sonl,list);
                                }
                            }
                        }else {
                            if(isSubTable) {
                                ArrayList sonlist = (ArrayList) sonDetail;
                                for (Object sonl : sonlist) {
                                    if (sonl instanceof Map) {
                                        getDataJson((Map) sonl, list);
                                    }
                                }
                            }
                        }
                    }else {
                        if(sonDetail==null&&isBase){
                            list.add(map);
                        }
                    }

                }
            }
        }else{
            // Unlike getDataJsonMap, a lone node needs a non-empty componentKey before it is kept.
            if(templateAllDataMap.get("componentKey")!=null&&!"".equals(templateAllDataMap.get("componentKey"))) {
                boolean isBase = isBaseComp((String) templateAllDataMap.get("componentKey"));
                if (isBase) {
                    list.add(templateAllDataMap);
                }
            }
        }
    }
    /*
     * 判断是否为基础组件（非布局容器）
     */
    private static boolean isBaseComp(String componentKey){
        // Any other key, including null, counts as a base component.
        if("ColumnPanel".equals(componentKey)||"TableLayout".equals(componentKey)){
            return false;
        }
        return true;
    }
    /*
     * 是否为表格或表单类组件
     */
    private static boolean isSubTable(String componentKey){
        // GroupTable is listed here, but getDataJsonMap branches on GroupTable before this result
        // is used there.
        if("DataTable".equals(componentKey)||"Table".equals(componentKey)||"Form".equals(componentKey)||"Grid".equals(componentKey)||"GroupTable".equals(componentKey)){
            return true;
        }
        return false;
    }

    public static Map<String,Object> string2Map(String jsonString)	{
        ObjectMapper mapper = new ObjectMapper();
        Map<String,Object> jsonDataFileContent = new HashMap<String, Object>();
        try{
            // A parse failure, such as malformed or empty input, is logged and returns an empty
            // map instead of throwing.
            jsonDataFileContent = mapper.readValue(jsonString, HashMap.class);
        } catch (IOException e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
        }
        return jsonDataFileContent;
    }

}
