/*
 * Reads a JsonReader into an object of the class given to the constructor, using a Gson built
 * through the chain on r. The override b only forwards to parse.
 */
package com.vallalia.lvtu.network;

import com.c.a.r;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.renrelor.core.c.c.JsonStreamParser;

import java.io.Serializable;
import java.lang.reflect.Type;

public class JsonParser<T extends Serializable> extends JsonStreamParser {

	Type type;
	Gson gson = new r().a().b();

	public JsonParser(Class<T> cl) {
		super();
		type = cl;
	}

	public T parse(JsonReader reader) {
		return gson.fromJson(reader, type);
	}

	@Override
	public Object b(JsonReader reader) {
		return parse(reader);
	}

}
