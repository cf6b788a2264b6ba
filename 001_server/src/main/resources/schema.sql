CREATE TABLE IF NOT EXISTS sue_app (
    app_id VARCHAR(64) NOT NULL PRIMARY KEY,
    app_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS sue_tag (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_id VARCHAR(64),
    tag_code VARCHAR(64),
    tag_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS sue_function_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    type_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS sue_function (
    function_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_id VARCHAR(64),
    function_name VARCHAR(128),
    function_content TEXT,
    function_desc VARCHAR(512),
    function_example VARCHAR(512),
    tag_code VARCHAR(64),
    function_type INT,
    status INT
);

CREATE TABLE IF NOT EXISTS sue_function_param (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    function_id BIGINT,
    app_id VARCHAR(64),
    param_name VARCHAR(128),
    param_type VARCHAR(64),
    param_direct INT,
    param_sort INT,
    param_classification INT,
    param_obj_code VARCHAR(128),
    required INT
);

CREATE TABLE IF NOT EXISTS sue_rule (
    rule_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    rule_code VARCHAR(64),
    rule_name VARCHAR(128),
    rule_content TEXT,
    rule_desc VARCHAR(512),
    rule_msg VARCHAR(512),
    status INT,
    app_id VARCHAR(64),
    tag_code VARCHAR(64),
    param_object_code VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS sue_rule_param (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    rule_id BIGINT
);
