/*
 * Turns a parsed JSON body, made of maps and lists, into StudentRequest objects. A body that is
 * not a map, or that has no list under data, gives an empty list instead of an error. Items that
 * are not maps are skipped, so the result may be shorter than data.
 */
package com.alvolia.models;

import com.alvolia.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the fee lookup (api/search/student): one StudentRequest for each item of "data". Each item
 * holds the student's fields, and its "entity" the institute's. Numbers become plain numeric
 * strings ("5", not "5.0"), as Utils.jsonText gives them.
 */
public class StudentResponse {

    public static ArrayList<StudentRequest> getJsonResponse(Object body) {
        ArrayList<StudentRequest> list = new ArrayList<>();
        // For example, {"data": {}} returns an empty list, because data is a map and not a list.
        if (!(body instanceof Map) || !(((Map<?, ?>) body).get("data") instanceof List)) return list;
        for (Object item : (List<?>) ((Map<?, ?>) body).get("data")) {
            // A skipped item leaves no placeholder behind, so result indexes can drift from data
            // indexes after it.
            if (!(item instanceof Map)) continue;
            Map<?, ?> data = (Map<?, ?>) item;
            // A missing or non-map entity becomes an empty map, so its six fields reach jsonText
            // as null instead of failing.
            Map<?, ?> entity = data.get("entity") instanceof Map ? (Map<?, ?>) data.get("entity") : java.util.Collections.emptyMap();
            StudentRequest s = new StudentRequest();
            // An absent key gives null from get; whatever jsonText returns for it is stored
            // unchanged.
            s.name = Utils.jsonText(data.get("name"));
            s.fatherName = Utils.jsonText(data.get("fatherName"));
            s.enrollmentNumber = Utils.jsonText(data.get("enrollmentNumber"));
            s.courseId = Utils.jsonText(data.get("courseId"));
            s.courseName = Utils.jsonText(data.get("courseName"));
            s.amountDue = Utils.jsonText(data.get("amountDue"));
            s.days = Utils.jsonText(data.get("days"));
            s.value = Utils.jsonText(data.get("value"));
            s.minAmt = Utils.jsonText(data.get("minAmt"));
            s.lateFine = Utils.jsonText(data.get("lateFine"));
            s.hostelId = Utils.jsonText(data.get("hostelId"));
            s.hostelName = Utils.jsonText(data.get("hostelName"));
            s.transportId = Utils.jsonText(data.get("transportId"));
            s.transportRoute = Utils.jsonText(data.get("transportRoute"));
            s.metaCourse = Utils.jsonText(data.get("metaCourse"));
            s.metaHostel = Utils.jsonText(data.get("metaHostel"));
            s.metaInstallment = Utils.jsonText(data.get("metaInstallment"));
            s.metaRemark = Utils.jsonText(data.get("metaRemark"));
            s.metaTransport = Utils.jsonText(data.get("metaTransport"));
            // Only Boolean true sets the flag; "true" as a string, 1, or a missing key all give
            // false.
            s.metaData = Boolean.TRUE.equals(data.get("metaData"));
            s.entityId = Utils.jsonText(entity.get("_id"));
            s.entityName = Utils.jsonText(entity.get("name"));
            s.entityLogo = Utils.jsonText(entity.get("logo"));
            s.flexibilityType = Utils.jsonText(entity.get("flexibilityType"));
            s.studentDataType = Utils.jsonText(entity.get("studentDataType"));
            s.paymentGateway = Utils.jsonText(entity.get("paymentGateway"));
            // The result keeps the order of data, minus any items that were skipped.
            list.add(s);
        }
        return list;
    }
}
