/*
 * Reads a carrier record from a Gson JsonObject into five public strings. parseJson walks each key
 * once and copies the value of the case-sensitive keys Code, DisplayCode, Id, ImageUrl and Name.
 * Other keys are ignored, and absent keys leave their field as it was, which is null on a fresh
 * object.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Set;

public class SkyCarrier {
    public String code;
    public String displayCode;
    public String id;
    public String imageUrl;
    public String name;

    public void parseJson(JsonObject jsonObject){
        Set<String> keySet = jsonObject.keySet();
        Iterator keys = keySet.iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JsonElement element = jsonObject.get(key);
            if(key.equals("Code")){
                this.code = element.getAsString();
            }
            else if(key.equals("DisplayCode")){
                this.displayCode = element.getAsString();
            }
            else if(key.equals("Id")){
                this.id = element.getAsString();
            }
            else if(key.equals("ImageUrl")){
                this.imageUrl = element.getAsString();
            }
            else if(key.equals("Name")){
                this.name = element.getAsString();
            }
        }
    }
}
