package com.vallalia.lvtu.network;

import com.c.a.k;
import com.c.a.r;
import com.c.a.d.a_2;
import com.renrelor.core.c.c.JsonStreamParser;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Parses a reader into an instance of the class given to the constructor; b delegates to parse.
 */
public class JsonParser<T extends Serializable> extends JsonStreamParser {

	Type type;
	k gson = new r().a().b();

	public JsonParser(Class<T> cl) {
		super();
		type = cl;
	}

	public T parse(a_2 reader) {
		return gson.a(reader, type);
	}

	@Override
	public Object b(a_2 reader) {
		return parse(reader);
	}

}
