/*
 * Reads a place record from a Gson JsonObject into five strings: Code, Id, ParentId, Name and
 * Type. Keys are compared by exact case, and ParentId is copied as given, with no lookup of the
 * parent. A key holding an object or JSON null makes getAsString throw, which stops parsing at
 * that key.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Set;

public class SkyPlace {
    public String code;
    public String id;
    public String parentId;
    public String name;
    public String type;

    public void parseJson(JsonObject jsonObject){
        Set<String> keySet = jsonObject.keySet();
        Iterator keys = keySet.iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JsonElement element = jsonObject.get(key);
            if(key.equals("Code")){
                this.code = element.getAsString();
            }
            else if(key.equals("Id")){
                this.id = element.getAsString();
            }
            else if(key.equals("ParentId")){
                this.parentId = element.getAsString();
            }
            else if(key.equals("Name")){
                this.name = element.getAsString();
            }
            else if(key.equals("Type")){
                this.type = element.getAsString();
            }
        }
    }
}
