// Stand-in for the maker's framework (com.goldgov.nortalin), which cannot be had: table access over
// Spring JDBC and the application's DataSource, so it takes part in Spring's transactions.
package com.goldgov.nortalin.service;

import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.util.ObjectUtils;

/**
 * Base of the services: stores beans in a table, a property such as orgId in the column ORG_ID, and
 * reads rows back into beans. The table's primary key comes from the database's metadata.
 */
public class DefaultService {

    @Autowired
    private NamedParameterJdbcTemplate jdbcTemplate;

    private final Map<String, String> primaryKeys = new ConcurrentHashMap<>();

    /**
     * Inserts the bean's non-null properties. An empty primary key is first given a new id, which
     * is set on the bean.
     */
    public void add(String table, Object bean) {
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        String key = JdbcUtils.convertUnderscoreNameToPropertyName(primaryKey(table));
        if (ObjectUtils.isEmpty(wrapper.getPropertyValue(key))) {
            wrapper.setPropertyValue(key, UUID.randomUUID().toString());
        }
        Map<String, Object> values = values(wrapper);
        String columns = values.keySet().stream().map(DefaultService::column).collect(Collectors.joining(", "));
        String params = values.keySet().stream().map(property -> ":" + property).collect(Collectors.joining(", "));
        jdbcTemplate.update("insert into " + table + " (" + columns + ") values (" + params + ")", values);
    }

    /**
     * Updates the non-null properties of the row whose primary key the bean holds.
     */
    public void update(String table, Object bean) {
        String keyColumn = primaryKey(table);
        Map<String, Object> values = values(new BeanWrapperImpl(bean));
        String key = JdbcUtils.convertUnderscoreNameToPropertyName(keyColumn);
        String sets = values.keySet().stream().filter(property -> !property.equals(key))
                .map(property -> column(property) + " = :" + property).collect(Collectors.joining(", "));
        if (!sets.isEmpty()) {
            jdbcTemplate.update("update " + table + " set " + sets + " where " + keyColumn + " = :" + key, values);
        }
    }

    public void delete(String table, String[] ids) {
        jdbcTemplate.update("delete from " + table + " where " + primaryKey(table) + " in (:ids)",
                Map.of("ids", Arrays.asList(ids)));
    }

    /**
     * @return the row whose primary key is id, as a new bean, or null
     */
    public <T> T getForBean(String table, String id, Supplier<T> supplier) {
        List<T> beans = jdbcTemplate.query("select * from " + table + " where " + primaryKey(table) + " = :id",
                Map.of("id", id), rowMapper(supplier));
        return beans.isEmpty() ? null : beans.get(0);
    }

    public QuerySupport getQuery(Class<? extends QueryCreator> queryClass, Map paramMap) {
        return BeanUtils.instantiateClass(queryClass).createQuery(paramMap);
    }

    /**
     * Runs the query. With a page it sets the page's total and returns that page's rows; with
     * null, all rows.
     */
    public <T> List<T> listForBean(QuerySupport query, Page page, Supplier<T> supplier) {
        if (page == null) {
            return jdbcTemplate.query(query.getSql(), query.getParams(), rowMapper(supplier));
        }
        page.setTotal(jdbcTemplate.queryForObject("select count(*) from (" + query.getSql() + ") t",
                query.getParams(), Long.class));
        Map<String, Object> params = new HashMap<>(query.getParams());
        params.put("pageOffset", (long) (page.getCurrentPage() - 1) * page.getPageSize());
        params.put("pageLimit", page.getPageSize());
        return jdbcTemplate.query(query.getSql() + " offset :pageOffset rows fetch next :pageLimit rows only",
                params, rowMapper(supplier));
    }

    private String primaryKey(String table) {
        return primaryKeys.computeIfAbsent(table, name -> jdbcTemplate.getJdbcTemplate().execute(
                (ConnectionCallback<String>) connection -> {
                    try (ResultSet keys = connection.getMetaData().getPrimaryKeys(null, null, name.toUpperCase())) {
                        return keys.next() ? keys.getString("COLUMN_NAME") : null;
                    }
                }));
    }

    private static String column(String property) {
        return property.replaceAll("([A-Z])", "_$1").toUpperCase();
    }

    private static Map<String, Object> values(BeanWrapper wrapper) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (var descriptor : wrapper.getPropertyDescriptors()) {
            String property = descriptor.getName();
            Object value = wrapper.isWritableProperty(property) ? wrapper.getPropertyValue(property) : null;
            if (value != null) {
                values.put(property, value);
            }
        }
        return values;
    }

    private static <T> RowMapper<T> rowMapper(Supplier<T> supplier) {
        return (resultSet, rowNum) -> {
            T bean = supplier.get();
            BeanWrapper wrapper = new BeanWrapperImpl(bean);
            ResultSetMetaData metaData = resultSet.getMetaData();
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String property = JdbcUtils.convertUnderscoreNameToPropertyName(JdbcUtils.lookupColumnName(metaData, i));
                if (wrapper.isWritableProperty(property)) {
                    wrapper.setPropertyValue(property, resultSet.getObject(i));
                }
            }
            return bean;
        };
    }
}
