// Stand-in for the Bukkit API: a config.yml of top-level keys, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file)
	{
		try (Reader in = new FileReader(file))
		{
			Map<String, Object> map = new Yaml().load(in);
			if (map != null)
				values.putAll(map);
		}
		catch (IOException e)
		{
			// no config.yml yet
		}
	}

	public void save(File file) throws IOException
	{
		if (copyDefaults)
			defaults.forEach(values::putIfAbsent);
		try (Writer out = new FileWriter(file))
		{
			new Yaml().dump(values, out);
		}
	}

	public FileConfiguration options()
	{
		return this;
	}

	public void copyDefaults(boolean value)
	{
		copyDefaults = value;
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public void createSection(String path)
	{
		values.put(path, new LinkedHashMap<String, Object>());
	}

	public void set(String path, Object value)
	{
		values.put(path, value);
	}

	/**
	 * Each path is one top-level key in this stub, unlike Bukkit, which splits paths on '.' into
	 * nested sections.
	 */
	public Object get(String path)
	{
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path)
	{
		return Objects.toString(get(path), null);
	}

	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	// null unless the value is a list
	public List<?> getList(String path)
	{
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public List<String> getStringList(String path)
	{
		List<String> list = new ArrayList<>();
		if (getList(path) != null)
			for (Object o : getList(path))
				list.add(String.valueOf(o));
		return list;
	}
}
